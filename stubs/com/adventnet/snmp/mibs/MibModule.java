/*
 * Stand-in for the MIB library's MibModule: a MIB module built in code, without a MIB-file
 * parser.
 */
package com.adventnet.snmp.mibs;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class MibModule
{
    private String name;

    private Vector definedNodes = new Vector();

    private Hashtable imports;

    public MibModule(String name)
    {
        this.name = name;
    }

    /**
     * Defines a node of this module under parent, which is null for a root.
     */
    public MibNode addNode(MibNode parent, String label, int subid)
    {
        MibNode node = new MibNode(name, parent, label, subid);
        definedNodes.addElement(node);
        return node;
    }

    /**
     * Records that this module imports nodeName from moduleName.
     */
    public void addImport(String moduleName, String nodeName)
    {
        if (imports == null)
        {
            imports = new Hashtable();
        }
        Vector names = (Vector) imports.get(moduleName);
        if (names == null)
        {
            names = new Vector();
            imports.put(moduleName, names);
        }
        names.addElement(nodeName);
    }

    public Enumeration getDefinedNodes()
    {
        return definedNodes.elements();
    }

    /** The defined nodes that have an OBJECTS list. */
    public Enumeration getDefinedNotifications()
    {
        Vector notifications = new Vector();
        for (int i = 0; i < definedNodes.size(); i++)
        {
            MibNode node = (MibNode) definedNodes.elementAt(i);
            if (node.getObjectNames() != null)
            {
                notifications.addElement(node);
            }
        }
        return notifications.elements();
    }

    /** Module name to the Vector of names imported from it, or null without imports. */
    public Hashtable getImports()
    {
        return imports;
    }

    public String toString()
    {
        return name;
    }
}
