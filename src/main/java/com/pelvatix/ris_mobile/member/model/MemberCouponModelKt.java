/*
 * Declares an empty final class with no members or behavior.
 */
package com.pelvatix.ris_mobile.member.model;

public final class MemberCouponModelKt {
}
