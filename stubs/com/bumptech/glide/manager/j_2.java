// Stand-in for the R8-renamed com.bumptech.glide.manager.j (not in glide 4.16): the sheet controller IdentifierHelper
// takes in its (j_2, FragmentManager) constructor.
package com.bumptech.glide.manager;

public class j_2 {
}
