/* Stand-in for an empty type of the image-loading library, which no registry serves. */
package com.a.a.e;

public class a {
}
