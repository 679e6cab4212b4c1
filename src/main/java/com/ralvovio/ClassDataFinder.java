package com.ralvovio;

/**
 * Finds the class data for an id, or null when there is none.
 */
public interface ClassDataFinder {
    ClassData findClassData(ClassIdentifier classId);
}
