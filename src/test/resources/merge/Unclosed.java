/* User code starts here */
package com.user.changed;

import java.util.Vector;
/* User code starts here */
import java.util.Hashtable;

/**
 * The import region above has no ends tag and is dropped.
 */
public class Agent
/* User code starts here */
    implements Runnable
{
    /* User code starts here */
    private int userCount = 0;
    /* User code ends here */
    private int generated;
}
