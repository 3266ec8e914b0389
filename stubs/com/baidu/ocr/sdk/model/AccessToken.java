/* Stand-in for the Baidu OCR SDK, which no registry serves: only the members the app calls. Its
 * licence and key checks always refuse, so every call that needs them fails as the real one would. */
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
