// Scrambled name of CN1 Location (only a field type in the app).
package com.codename1.location;

public class d extends Location {
}
