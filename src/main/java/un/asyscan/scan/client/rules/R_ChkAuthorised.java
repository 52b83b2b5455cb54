package un.asyscan.scan.client.rules;

import so.i18n.IntlObj;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

/**
 * Rule to check is an owner is authorized to attach a document with
 * the selected document type code.
 *
 */

public class R_ChkAuthorised extends Rule {
  
  /**
   * apply does nothing, so this rule never reports an error whatever document type code is
   * selected.
   */
  public void apply(KernelEvent e) {
  }

  private static String lng(String property) {
    return IntlObj.createMessage("un.asyscan", property);
  }
}
