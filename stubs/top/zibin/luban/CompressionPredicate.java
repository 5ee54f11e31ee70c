// Stands in for Luban 1.1.8 (top.zibin.luban, not served in that API): which paths get compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
