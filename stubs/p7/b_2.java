// Stand-in for the premium library's purchase-validation modes.
package p7;

public final class b_2 {
    public enum b_3 { VALIDATE_INTENT }
}
