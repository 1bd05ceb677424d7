// Stand-in for the Linkface card OCR (com.linkface.idcards.IDCardViewData): an ID card scan result as
// the SDK hands it on; the first commit reads none of its fields.
package com.linkface.idcards;

public class IDCardViewData {
}
