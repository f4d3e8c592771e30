// AdventNet code ends here
// Your code can be added here
// AdventNet code starts here
package com.generated;

import java.util.Vector;
// AdventNet code ends here
// Your code can be added here
// AdventNet code starts here

public class Agent
// AdventNet code ends here
// Your code can be added here
// AdventNet code starts here
{
    // AdventNet code ends here
    // Your code can be added here
    // AdventNet code starts here
    private long generated;

    /**
     * Each gap between an ends tag and the next starts tag holds only the placeholder line, so
     * merging must leave this text unchanged.
     */
    public int getValue(String name)
    {
        // AdventNet code ends here
        // Your code can be added here
        // AdventNet code starts here
        return generated;
    }
}
