import com.adventnet.utilities.jmerge.jjtree.Token;
import com.adventnet.utilities.jmerge.merger.Extractor;
import com.adventnet.utilities.jmerge.merger.Merger;

/**
 * Carries the user code of an old generated Java file into the newly generated one and prints
 * the result: java -cp target/classes examples/MergeExample.java Old.java New.java
 */
public class MergeExample
{
    public static void main(String[] args) throws Exception
    {
        // The old file comes first and the newly generated one second.
        Merger merger = new Merger(new Extractor(args[0]), new Extractor(args[1]), false);
        merger.mergeUserCode();
        StringBuffer sb = new StringBuffer();
        // Each token is printed after its special text (white space and comments), so the output
        // is the merged file's full text.
        for (Token t = merger.getResultExtractor().getCompilationUnit().begin; t != null; t = t.next)
        {
            sb.append(Merger.getSpecialTokenInfo(t.specialToken));
            sb.append(t.image);
        }
        System.out.print(sb);
    }
}
