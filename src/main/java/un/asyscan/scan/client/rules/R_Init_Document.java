/*
 * Sets the document's WDE date to the server date and records it as original content, and sets USE
 * to false when it is empty.
 */
package un.asyscan.scan.client.rules;

import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

import un.asyscan.scan.D_Scan;
import un.broker.sharedUtils.ServerDate;

/**
 * Rule that initializes the date of the current day
 *
 */

public class R_Init_Document extends Rule {

  public void apply(KernelEvent e) {
    D_Scan doc = (D_Scan)e.getSource();
    ServerDate s_date= new ServerDate();
    s_date.initServerDate(doc, e);

    doc.de("WDE").tryToSetContent(s_date);
    doc.de("WDE").changeOriginalContent();


    if (doc.de("USE").getContent()==null) {
      doc.de("USE").tryToSetContent(false);

    }


  }
}
