// Stands in for the Flutter Firebase Messaging plugin (R8 name).
package C7;

/**
 * Empty: none of the messaging plugin's behaviour.
 */
public class f_2 {
}
