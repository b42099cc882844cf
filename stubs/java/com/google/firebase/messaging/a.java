// Stand-in for Firebase messaging's minified class "a" (firebase-messaging): a type only, named by dead code.
package com.google.firebase.messaging;

public class a {
}
