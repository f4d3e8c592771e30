// AdventNet code ends here
// Your code can be added here
// AdventNet code starts here
package com.generated.old;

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
    private int generated;

    /**
     * The package name and field type differ from Generated.java but sit between starts and ends
     * tags, so neither reaches the merged text.
     */
    public int getValue(String name)
    {
        // AdventNet code ends here
        // Your code can be added here
        // AdventNet code starts here
        return generated;
    }
}
