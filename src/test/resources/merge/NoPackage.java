/** No package and no imports. */
@Deprecated
abstract class Shape<T> extends Base<T>
{
    /**
     * Braces and a quote sit inside string and char literals, next to an initializer, an anonymous
     * class and an array initializer.
     */
    static final String BRACE = "{", CHAR = "'";
    char open = '{';
    Runnable task = new Runnable() { public void run() { } };
    int[] sizes = { 1, 2 };
    static { }
    abstract int[] getA(int a, String b[]);
    /**
     * A generic method with varargs whose brackets after the parameter list make the return type
     * an array.
     */
    protected <U> java.util.Map<String, U> names(final java.util.List<? extends U> list, String... rest)[] throws Exception { return null; }
    class Inner { }
}
