package com.adventnet.utilities.sort;

import java.util.Arrays;

/**
 * Sorts the arrays of the source generator.
 */
public class Sorter
{
    /**
     * Sorts the array ascending, in place.
     */
    public void sort(int[] arr)
    {
        // Ascending numeric order, in place; a null array throws NullPointerException.
        Arrays.sort(arr);
    }
}
