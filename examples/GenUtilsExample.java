/*
 * Builds a small DEMO-MIB in memory and prints what JavaFileGenUtils derives from it. The MIB has
 * a root, a scalar, a table whose entry has two columns, and a notification that names the scalar.
 * The output covers the C types of two leaves, the names of three access constants, the entry's
 * RowStatus column, the notifications that carry demoDescr, the root's children in sub-identifier
 * order and a C file header. addNode takes the parent node, so each parent must exist before its
 * children.
 */
import com.adventnet.agent.utilities.srcgen.JavaFileGenUtils;
import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibModule;
import com.adventnet.snmp.mibs.MibNode;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Builds a small MIB with the MIB library stand-in and prints what the source generator's
 * utilities compute for it: java -cp target/classes examples/GenUtilsExample.java
 */
public class GenUtilsExample
{
    public static void main(String[] args)
    {
        MibModule module = new MibModule("DEMO-MIB");
        MibNode demo = module.addNode(null, "demo", 1);
        MibNode table = module.addNode(demo, "demoTable", 2);
        // Added after demoTable, yet sortVector below lists it first, because its sub-identifier 1
        // is below demoTable's 2 and demoTrap's 3.
        MibNode descr = module.addNode(demo, "demoDescr", 1);
        descr.setSyntax(new LeafSyntax("DisplayString", 4));
        MibNode entry = module.addNode(table, "demoEntry", 1);
        entry.setIndexNames("demoIndex");
        MibNode status = module.addNode(entry, "demoStatus", 2);
        status.setSyntax(new LeafSyntax("RowStatus", 2));
        MibNode index = module.addNode(entry, "demoIndex", 1);
        index.setSyntax(new LeafSyntax("Unsigned32", 66));
        module.addNode(demo, "demoTrap", 3).setObjectNames("demoDescr");

        System.out.println("C type of demoDescr : " + JavaFileGenUtils.getDataTypeString(descr));
        System.out.println("C type of demoIndex : " + JavaFileGenUtils.getDataTypeString(index));
        System.out.println("access types        : " + JavaFileGenUtils.getAccessType(JavaFileGenUtils.RONLY)
                + ", " + JavaFileGenUtils.getAccessType(JavaFileGenUtils.RWRITE)
                + ", " + JavaFileGenUtils.getAccessType(JavaFileGenUtils.RCREATE));
        System.out.println("RowStatus column    : " + JavaFileGenUtils.isChildListContainRowStatus(entry.getChildList()));
        // The result is a Vector of the notification nodes that list demoDescr among their
        // objects.
        Enumeration notifications = JavaFileGenUtils.isNotificationAssociatedWithNode(descr, module).elements();
        while (notifications.hasMoreElements())
        {
            System.out.println("notification        : " + notifications.nextElement());
        }
        // Sorting this copy reorders only the new Vector, not the list that demo holds.
        Vector nodes = new Vector(demo.getChildList());
        JavaFileGenUtils.sortVector(nodes);
        System.out.println("by sub-identifier   : " + nodes);
        StringBuffer header = new StringBuffer();
        // With false the header starts with a blank line instead of the $Id line that true writes.
        JavaFileGenUtils.createFileHeader(header, "demo.c", "Instrumentation of DEMO-MIB", false);
        System.out.print(header);
    }
}
