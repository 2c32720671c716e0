// Stands in for the activity's own androidx ActivityResultRegistry.
package activity

class ComponentResultRegistry : result.ResultRegistry()
