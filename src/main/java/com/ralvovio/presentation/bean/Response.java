package com.ralvovio.presentation.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The panel's plain answer: ret 1 with a message, any data that comes with it, and the session
 * cookies the answer set. Fields are public for the JSON mapper.
 */
public class Response {
    public int ret;
    public String msg;
    public JSONObject data;
    public List<String> cookie;

    public List<String> getCookie() {
        return cookie;
    }
}
