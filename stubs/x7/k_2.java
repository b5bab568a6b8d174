// Stand-in for the premium library's unit result type.
package x7;

public final class k_2 { }
