/* Stand-in for the ConvenientBanner library (not served by the registries): the item-click callback. */
package com.bigkoo.convenientbanner.listener;

public interface a_2 {
    void a(int position);
}
