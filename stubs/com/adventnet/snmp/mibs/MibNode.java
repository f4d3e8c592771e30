/*
 * Stand-in for the MIB library's MibNode: a node of a MIB built in code with MibModule.addNode.
 */
package com.adventnet.snmp.mibs;

import java.util.StringTokenizer;
import java.util.Vector;

public class MibNode
{
    private String label;

    private int subid;

    private String moduleName;

    private MibNode parent;

    private Vector childList = new Vector();

    private LeafSyntax syntax;

    private Vector indexNames = new Vector();

    private String objectNames;

    MibNode(String moduleName, MibNode parent, String label, int subid)
    {
        this.moduleName = moduleName;
        this.parent = parent;
        this.label = label;
        this.subid = subid;
        if (parent != null)
        {
            parent.childList.addElement(this);
        }
    }

    public void setSyntax(LeafSyntax syntax)
    {
        this.syntax = syntax;
    }

    /**
     * Makes this node a table entry indexed by the comma-separated names.
     */
    public void setIndexNames(String names)
    {
        indexNames = split(names);
    }

    /**
     * Makes this node a notification that names the comma-separated objects.
     */
    public void setObjectNames(String names)
    {
        objectNames = names;
    }

    public LeafSyntax getSyntax()
    {
        return syntax;
    }

    public String getObjectNames()
    {
        return objectNames;
    }

    public int getSubid()
    {
        return subid;
    }

    public String getModuleName()
    {
        return moduleName;
    }

    public MibNode getParent()
    {
        return parent;
    }

    public Vector getChildList()
    {
        return childList;
    }

    public boolean isLeaf()
    {
        return childList.isEmpty();
    }

    public boolean isTableEntry()
    {
        return !indexNames.isEmpty();
    }

    /** A column that its entry's INDEX names. */
    public boolean isIndex()
    {
        return parent != null && parent.indexNames.contains(label);
    }

    /** A leaf that is no column of a table entry. */
    public boolean isScalar()
    {
        return isLeaf() && !(parent != null && parent.isTableEntry());
    }

    public String toString()
    {
        return label;
    }

    private static Vector split(String names)
    {
        Vector list = new Vector();
        StringTokenizer token = new StringTokenizer(names, ",");
        while (token.hasMoreTokens())
        {
            list.addElement(token.nextToken().trim());
        }
        return list;
    }
}
