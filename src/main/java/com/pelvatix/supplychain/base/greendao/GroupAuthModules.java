package com.pelvatix.supplychain.base.greendao;

/**
 * The modules a group is authorised for, as the user-right answer carries them.
 */
public class GroupAuthModules {
}
