/*
 * Holds one shared static integer: the grid position last chosen in AppTabActivityOne.
 */
package com.dranoza.marrigecard.invitationcard;

public class AppUtills {
    public static int card;
}
