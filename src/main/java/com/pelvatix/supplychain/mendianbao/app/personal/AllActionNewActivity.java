package com.pelvatix.supplychain.mendianbao.app.personal;

/**
 * 全部应用 from the manager home's "AllAction" entry: the all-functions grid, which with the "TYPE"
 * extra "EDIT" that caller hands it also offers the home customisation.
 */
public class AllActionNewActivity extends AllActionActivity {
}
