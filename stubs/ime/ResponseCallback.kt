// Stands in for androidx.core's InputConnectionCompat commit-content request, carrying the content.
package ime

import inputcontent.ContentInfoWrapper

class ResponseCallback(val content: ContentInfoWrapper)
