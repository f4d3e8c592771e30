package com.adventnet.utilities.jmerge.merger;

import com.adventnet.utilities.jmerge.jjtree.ASTConstructor;
import com.adventnet.utilities.jmerge.jjtree.ASTMethodDecl;
import com.adventnet.utilities.jmerge.jjtree.SimpleNode;
import com.adventnet.utilities.jmerge.jjtree.Token;

import java.util.Vector;

/**
 * Carries the user regions of an old method or constructor body into the new one of the same
 * signature. The n-th begin tag of the old body goes to the place of the n-th begin tag of the new
 * body; where the new body has no such tag, the region goes in front of its closing brace with a
 * warning.
 */
public class MethodMerging
{
	public MethodMerging(ASTMethodDecl oldMethod, ASTMethodDecl newMethod)
	{
		merge(oldMethod, newMethod);
	}

	public MethodMerging(ASTConstructor oldConst, ASTConstructor newConst)
	{
		merge(oldConst, newConst);
	}

	private void merge(SimpleNode oldNode, SimpleNode newNode)
	{
		// Without a body there is nothing to merge.
		if( !oldNode.end.image.equals("}") || !newNode.end.image.equals("}") )
		{
			return;
		}
		// The tags of the new body are found before anything is spliced into it.
		Vector newTags = new Vector();
		// Runs through end inclusive, because a tag sits in the special text in front of the token
		// it precedes.
		for(Token tt = newNode.begin.next; tt != newNode.end.next; tt = tt.next)
		{
			if( Merger.isContainUserCodeBegin( Merger.getSpecialTokenInfo(tt.specialToken) ) )
			{
				newTags.addElement(tt);
			}
		}
		int count = 0;
		for(Token tt = oldNode.begin.next; tt != oldNode.end.next; tt = tt.next)
		{
			String str = Merger.getSpecialTokenInfo(tt.specialToken);
			if( !Merger.isContainUserCodeBegin( str ) )
			{
				continue;
			}
			// Counted before the skip below, so a region that isn't copied still uses up its slot
			// and later regions stay paired with their matching new tags.
			count++;
			if( Merger.checkForOnlyAdventNetTag( str ) )
			{
				continue;
			}
			Token last = tt;
			// The region ends at the token whose successor carries the end tag; the closing brace
			// itself may carry it.
			while( last != oldNode.end && !Merger.isContainUserCodeEnd( Merger.getSpecialTokenInfo(last.next.specialToken) ) )
			{
				last = last.next;
			}
			// A region with no end tag before the closing brace is left out.
			if( last != oldNode.end )
			{
				String infoFromOld = Merger.getEndTagUserComment( Merger.getSpecialTokenInfo(last.next.specialToken) );
				if( count <= newTags.size() )
				{
					// count is 1-based.
					splice(tt, last, infoFromOld, (Token)newTags.elementAt(count - 1), newNode, false);
				}
				else
				{
					splice(tt, last, infoFromOld, newNode.end, newNode, true);
				}
			}
		}
	}

	/**
	 * Copies the old tokens first to last into the new body in front of target, moving the special
	 * text as Merger.importMerging does.
	 */
	private void splice(Token first, Token last, String infoFromOld, Token target, SimpleNode newNode, boolean warn)
	{
		// The clones leave the old tree intact. Their next fields are relinked as the chain is
		// built, and the last one is linked to target at the end.
		Token startToken = (Token)first.clone();
		Token endToken = startToken;
		for(Token tt = first; tt != last; )
		{
			tt = tt.next;
			endToken.next = (Token)tt.clone();
			endToken = endToken.next;
		}
		String str = Merger.getSpecialTokenInfo(target.specialToken);
		String infoFromNew = Merger.getEndTagUserComment(str);
		// As many leading characters as that text is long are dropped from target's special text,
		// and that text moves to the first copied token.
		if( infoFromNew != null )
		{
			target.specialToken = new Token(str.substring(infoFromNew.length()));
		}
		else
		{
			infoFromNew = new String();
		}
		infoFromNew = infoFromNew + "\n" + Merger.getSpecialTokenInfo(startToken.specialToken);
		if( warn )
		{
			infoFromNew = Merger.getWarningTag() + infoFromNew;
		}
		startToken.specialToken = new Token(infoFromNew);
		// The old end tag's comment goes in front of the rest of target's special text.
		target.specialToken = new Token(infoFromOld + "\n" + Merger.getSpecialTokenInfo(target.specialToken));
		Token prev = newNode.begin;
		// target lies after newNode.begin, because tags were gathered from begin.next on, so this
		// walk reaches it.
		while( prev.next != target )
		{
			prev = prev.next;
		}
		prev.next = startToken;
		endToken.next = target;
	}
}
