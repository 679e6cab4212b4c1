package com.ralvovio;

class MapperFunction implements Transformation {
    public static final MapperFunction INSTANCE = new MapperFunction();

    public MapperFunction() {
    }

    @Override
    public Object invoke(Object obj) {
        // Arguments that are not a Request throw ClassCastException before conversion.
        return StateConverter.fromRequest((Request) obj);
    }
}
