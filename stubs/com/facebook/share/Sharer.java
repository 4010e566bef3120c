// Stand-in for the Facebook SDK's Sharer, whose Result a finished share hands on. See README.md.
package com.facebook.share;

public interface Sharer {

    final class Result {
    }
}
