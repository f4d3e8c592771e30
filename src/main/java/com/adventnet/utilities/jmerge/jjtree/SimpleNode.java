package com.adventnet.utilities.jmerge.jjtree;

/**
 * The base of the parse tree's nodes. begin and end are the first and last tokens of the node,
 * set by the parser's node-scope hooks; signature is set for methods and constructors: the name
 * and the parameter types, e.g. "getA(int,String[])".
 */
public class SimpleNode implements Node
{
    public Token begin;

    public Token end;

    public String signature;

    protected Node parent;

    protected Node[] children;

    protected int id;

    protected JavaParser parser;

    public SimpleNode(int i)
    {
        id = i;
    }

    public SimpleNode(JavaParser p, int i)
    {
        this(i);
        parser = p;
    }

    public void jjtOpen()
    {
    }

    public void jjtClose()
    {
    }

    public void jjtSetParent(Node n)
    {
        parent = n;
    }

    public Node jjtGetParent()
    {
        return parent;
    }

    /**
     * The array grows to exactly i + 1 and keeps earlier children. The count is the array length,
     * so every slot below the highest index is expected to be filled.
     */
    public void jjtAddChild(Node n, int i)
    {
        if (children == null)
        {
            children = new Node[i + 1];
        }
        else if (i >= children.length)
        {
            Node c[] = new Node[i + 1];
            System.arraycopy(children, 0, c, 0, children.length);
            children = c;
        }
        children[i] = n;
    }

    public Node jjtGetChild(int i)
    {
        // Not bounds-checked: an index at or past the count throws, and so does any index on a
        // node without children.
        return children[i];
    }

    public int jjtGetNumChildren()
    {
        return (children == null) ? 0 : children.length;
    }

    public Object jjtAccept(JavaParserVisitor visitor, Object data)
    {
        return visitor.visit(this, data);
    }

    /**
     * Visits the children in order; their results are dropped and data comes back unchanged.
     */
    public Object childrenAccept(JavaParserVisitor visitor, Object data)
    {
        if (children != null)
        {
            for (int i = 0; i < children.length; ++i)
            {
                children[i].jjtAccept(visitor, data);
            }
        }
        return data;
    }

    public String toString()
    {
        // id indexes jjtNodeName, so it must be one of the node ids of JavaParserTreeConstants.
        return JavaParserTreeConstants.jjtNodeName[id];
    }

    public int getId()
    {
        return id;
    }
}
