// Stand-in for Facebook Audience Network's ad type (not rebuilt here).
package com.facebook.ads;

public interface Ad {}
