package com.ralvovio;

/**
 * Names a class by its package and its name relative to that package ("Map.Entry" for a nested
 * class). Two ids are equal when both names are.
 */
public final class ClassIdentifier {
    public static final ClassIdFactory FACTORY = new ClassIdFactory();

    private final String packageName;
    private final String relativeName;

    ClassIdentifier(String packageName, String relativeName) {
        this.packageName = packageName;
        this.relativeName = relativeName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getShortName() {
        return relativeName.substring(relativeName.lastIndexOf('.') + 1);
    }

    /** The id of the class this one is nested in, or null for a top-level class. */
    public ClassIdentifier getOuterClass() {
        int dot = relativeName.lastIndexOf('.');
        return dot < 0 ? null : new ClassIdentifier(packageName, relativeName.substring(0, dot));
    }

    public ClassHeader toClassHeader() {
        return new ClassHeader(packageName.isEmpty() ? relativeName : packageName + "." + relativeName);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassIdentifier && packageName.equals(((ClassIdentifier) other).packageName)
                && relativeName.equals(((ClassIdentifier) other).relativeName);
    }

    @Override
    public int hashCode() {
        return 31 * packageName.hashCode() + relativeName.hashCode();
    }

    @Override
    public String toString() {
        return packageName.replace('.', '/') + "/" + relativeName;
    }
}
