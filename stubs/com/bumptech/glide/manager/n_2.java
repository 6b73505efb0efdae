// Stand-in for the R8-renamed interface com.bumptech.glide.manager.n (not in glide 4.16); IdentifierHelper implements it.
package com.bumptech.glide.manager;

public interface n_2 {
}
