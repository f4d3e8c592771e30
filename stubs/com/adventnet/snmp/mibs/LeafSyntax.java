/*
 * Stand-in for the MIB library's LeafSyntax: the syntax of a MIB object, built in code.
 */
package com.adventnet.snmp.mibs;

public class LeafSyntax
{
    private String name;

    private int type;

    /**
     * @param name - the syntax's name, e.g. "INTEGER" or "RowStatus"
     * @param type - the ASN.1 type number, e.g. 2 for INTEGER or 4 for OCTET STRING
     */
    public LeafSyntax(String name, int type)
    {
        this.name = name;
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

    public int getType()
    {
        return type;
    }
}
