/* User code starts here */
package com.generated;
/* User code ends here */

import java.util.Vector;
/* User code starts here */
/* User code ends here */

public class Agent
/* User code starts here */
/* User code ends here */
{
    /* User code starts here */
    /* User code ends here */
    private int generated;

    public Agent(int a)
    {
        generated = a;
        /* User code starts here */
        /* User code ends here */
    }

    public int getValue(String name)
    {
        /* User code starts here */
        /* User code ends here */
        return generated;
    }

    /**
     * No tag pair here, so the merge adds the old region with a warning line at the start of the
     * body.
     */
    public void run()
    {
    }

    /* User code starts here */
    /* User code ends here */
}
