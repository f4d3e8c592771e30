/*
 * Stand-in for the MIB library's MibOperations: the set of loaded MIB modules, added in code
 * instead of loaded from MIB files.
 */
package com.adventnet.snmp.mibs;

import java.util.Enumeration;
import java.util.Vector;

public class MibOperations
{
    private Vector modules = new Vector();

    public void addMibModule(MibModule module)
    {
        modules.addElement(module);
    }

    public Enumeration getMibModules()
    {
        return modules.elements();
    }

    public Enumeration getMibModuleNames()
    {
        Vector names = new Vector();
        for (int i = 0; i < modules.size(); i++)
        {
            names.addElement(modules.elementAt(i).toString());
        }
        return names.elements();
    }

    /** The module of that name, or null. */
    public MibModule getMibModule(String name)
    {
        for (int i = 0; i < modules.size(); i++)
        {
            MibModule module = (MibModule) modules.elementAt(i);
            if (module.toString().equals(name))
            {
                return module;
            }
        }
        return null;
    }

    /** The first node of that name in the modules, or null. */
    public MibNode getMibNode(String name)
    {
        for (int i = 0; i < modules.size(); i++)
        {
            Enumeration nodes = ((MibModule) modules.elementAt(i)).getDefinedNodes();
            while (nodes.hasMoreElements())
            {
                MibNode node = (MibNode) nodes.nextElement();
                if (node.toString().equals(name))
                {
                    return node;
                }
            }
        }
        return null;
    }
}
