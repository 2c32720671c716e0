// Stands in for the Firebase core plugin's Pigeon options message (R8 name).
package B7;

public class h_2 {
    /**
     * Only three of the plugin's option fields.
     */
    public String apiKey, appId, projectId;
}
