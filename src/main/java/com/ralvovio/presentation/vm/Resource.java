/*
 * The private constructor lets only the nested Success and Failure extend Resource, so an observer
 * can branch on instanceof knowing no third case exists; Success may hold null data.
 */
package com.ralvovio.presentation.vm;

/**
 * The outcome of a data-store call, as a view model delivers it.
 */
public abstract class Resource {
    private Resource() {
    }

    public static final class Success extends Resource {
        private final Object data;

        public Success(Object data) {
            this.data = data;
        }

        public Object getData() {
            return data;
        }
    }

    public static final class Failure extends Resource {
        private final Throwable throwable;

        public Failure(Throwable throwable) {
            this.throwable = throwable;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }
}
