/*
 * Exposes a Java Class as a ClassContainer and AnnotationHolder, turning its name into a
 * ClassHeader through ClassIdFactory. The annotation collection comes from
 * CollectionsUtil.defaultCollection at construction, and enabled stays false because nothing here
 * assigns it.
 */
package com.ralvovio;

import java.util.Collection;

public final class ReflectedClass extends ClassContainer implements AnnotationHolder {
    private boolean enabled;

    private final Class type;

    private final Collection annotations;

    public ReflectedClass(Class clazz) {
        this.type = clazz;
        this.annotations = CollectionsUtil.defaultCollection();
    }

    /** Returns null for the primitive void type. */
    @Override
    public ClassHeader getClassId() {
        if (Equality.areEqual(getType(), Void.TYPE)) {
            return null;
        }
        // Class.getName gives binary names, so a nested class arrives as Outer$Inner.
        return ClassIdFactory.fromName(getType().getName()).toClassHeader();
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    protected Class getType() {
        return this.type;
    }

    @Override
    public Collection getAnnotations() {
        return this.annotations;
    }
}
