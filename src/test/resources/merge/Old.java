/* User code starts here */
package com.user.changed;
/* User code ends here */

import java.util.Vector;
/* User code starts here */
import java.util.Hashtable;
/* User code ends here */

public class Agent
/* User code starts here */
    implements Runnable
/* User code ends here */
{
    /* User code starts here */
    private int userCount = 0;
    /* User code ends here */
    private int generated;

    public Agent(int a)
    {
        // Code outside the tags, like this statement, comes from the new file; only the region
        // below is copied.
        generated = a;
        /* User code starts here */
        userCount = a * 2;
        /* User code ends here */
    }

    /* User code starts here */
    private String lastName;
    /* User code ends here */
    public int getValue(String name)
    {
        /* User code starts here */
        System.out.println(name);
        /* User code ends here */
        return generated;
    }

    /**
     * The matching new run() has no tags, unlike the other members.
     */
    public void run()
    {
        /* User code starts here */
        userCount++;
        /* User code ends here */
    }

    /* User code starts here */
    public void userMethod() { }
    /* User code ends here */
}
