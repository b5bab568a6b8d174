// Stand-in for the premium library's continuation, handed to PHSplashActivity.h.
package v7;

public interface b0_2<T> { }
