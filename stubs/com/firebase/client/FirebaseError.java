// Stand-in for the Firebase client: a failed read. The in-memory tree never fails one.
package com.firebase.client;

/**
 * Has no code or message here, unlike Firebase's FirebaseError, which carries both.
 */
public class FirebaseError {
}
