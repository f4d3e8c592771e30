package com.adventnet.utilities.jmerge.jjtree;

/**
 * A token of the Java source, as the parser's token manager makes it. The merger also makes
 * tokens of its own to carry special text, and clones the tokens of a user region.
 */
public class Token implements java.io.Serializable, Cloneable
{
    private static final long serialVersionUID = 1L;

    public int kind;

    public int beginLine;

    public int beginColumn;

    public int endLine;

    public int endColumn;

    public String image;

    /** The next regular token; null after the last one read. */
    public Token next;

    /**
     * The last special token (white space or comment) in front of this token. Each special token
     * points to the one before it through this field.
     */
    public Token specialToken;

    public Token()
    {
    }

    public Token(int kind, String image)
    {
        this.kind = kind;
        this.image = image;
    }

    /**
     * Makes a token that carries only text, with kind left at 0; the merger uses these as special
     * tokens.
     */
    public Token(String image)
    {
        this.image = image;
    }

    /** A shallow copy: next and specialToken still point to the original's neighbours. */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Unreachable, since Token implements Cloneable.
            throw new InternalError(e.toString());
        }
    }

    /**
     * Null for a token made without an image.
     */
    public String toString()
    {
        return image;
    }

    public static Token newToken(int ofKind, String image)
    {
        return new Token(ofKind, image);
    }
}
