package com.ralvovio;

class LazyInvoker implements Invocable {
    private final LazyContainer.Entry supplier;

    public LazyInvoker(LazyContainer.Entry supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object invoke() {
        return LazyContainer.Entry.compute(supplier);
    }
}
