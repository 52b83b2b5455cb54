/*
 * Validates the scan document before upload. It first requires the four header fields: owner,
 * reference date, reference code and attachment code. Each page of the scan form's tabbed pane is
 * then checked row by row. Each file row gets the header attachment code and date written into it,
 * and must also have a reference. Supplier name, address and country are required for codes listed
 * in the Client.AW.Scan.supplierRequired setting and cleared for any other code. Errors are raised
 * per page, after that page's rows are checked.
 */
package un.asyscan.scan.client.rules;

import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import so.i18n.IntlObj;
import so.kernel.core.KernelEvent;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.MessageDestination;
import so.kernel.core.Rule;
import so.swing.filelist.KFileList;

import un.asyscan.scan.D_Scan;
import un.asyscan.scan.client.VD_Scan;
import un.asyscan.scan.client.VF_Scan;
import un.asyscan.scan.client.VP_Scan;
import un.globalConfig.util.GlobalConfigUtilities;

/**
 * Check the scanned document are having the correct type
 *
 */

public class R_ChkScanDoc extends Rule {

  private transient VD_Scan vd;
  private transient D_Scan doc=null;


  public R_ChkScanDoc(D_Scan doc, VD_Scan vd) {
    this.doc = doc;
    this.vd = vd;
  }

  public void apply(KernelEvent e) {
    VF_Scan vf= (VF_Scan)vd.getForm(lng("Scan doc."));
    int count=vf.countPagesAtTabbedPane();
    // This local doc, taken from the event, hides the field of the same name, so the rest of the
    // method uses the event's data set.
    D_Scan doc = (D_Scan) e.getDataSet();


    boolean isOk=true, isRefOk=true, isDatOk=true;

    /*
     * construct a set of codes for which a supplier is required
         */
    String requireSupplier=GlobalConfigUtilities.getProperty("Client.AW.Scan.supplierRequired");

    // The setting is a comma-separated list and each token is trimmed, so "A, B" gives the set
    // {"A", "B"}.
    StringTokenizer st=new StringTokenizer(requireSupplier,",");
    Set <String>codes=new HashSet <String>();
    boolean isSupplierRequired=false;

    while(st.hasMoreTokens()){
      codes.add(st.nextToken().trim());
    }

    // The header code as a string is the value each row's column 0 must equal.
    Object cod=doc.ds("DOC").de("COD").getContentString();

    // Header errors are attached to all four fields at once.
    MessageDestination cleanCheck=this.getList(new MessageDestination[]{
        doc.ds("DEC").de("COD"),
        doc.ds("DOC").de("DAT"),
        doc.ds("DOC").de("REF"),
        doc.ds("DOC").de("COD")
      });



    // The header checks run in this order and the first empty field ends the rule, so no page is
    // checked until all four are filled.
    if (doc.ds("DEC").de("COD").getContent() == null) {
      setError(cleanCheck, "Scan Client Errors: owner empty", cleanCheck, KernelEventConstants.DATA_VERIFY);
      return;

    }

    if (doc.ds("DOC").de("DAT").getContent() == null) {
      setError(cleanCheck, "Scan Client Errors: reference date empty", cleanCheck, KernelEventConstants.DATA_VERIFY);
      return;

    }


    if (doc.ds("DOC").de("REF").getContent() == null) {
      setError(cleanCheck, "Scan Client Errors: reference code empty", cleanCheck, KernelEventConstants.DATA_VERIFY);
      return;

    }


    if (doc.ds("DOC").de("COD").getContent() == null) {
      setError(cleanCheck, "Scan Client Errors: attachment code empty", cleanCheck, KernelEventConstants.DATA_VERIFY);
      return;

    }



    for (int ind=0;ind<count ;ind++ ){
      VP_Scan vp = (VP_Scan)vf.getPageAtTabbedPane(ind);
      isOk=true; isRefOk=true; isDatOk=true; isSupplierRequired=false;

      KFileList list = vp.getScanDocMedia();
      // An empty list raises this error, but the page's row flags stay true, so no other message
      // follows for that page.
      if (list.getModel().getRowCount() == 0){
        setError(doc.ds("DOC").de("COD"),lng("No scan document to upload!"),e) ;
      }
      for (int i = 0;i<list.getModel().getRowCount() ;i++ ){
        // Columns 0 and 2 are overwritten with the header attachment code and date before they are
        // read back, so every row carries the header values.
        list.getModel().setValue(doc.ds("DOC").de("COD").getContent(), i, 0);
        list.getModel().setValue(doc.ds("DOC").de("DAT").getContent(), i, 2);
        /*
         * get attachment data:
         */
        Object value=list.getModel().getValue(i, 0);
        // Column 1 holds the reference, which the header does not supply.
        Object reference=list.getModel().getValue(i, 1);
        Object date=list.getModel().getValue(i, 2);

        // Columns 3 to 5 hold the supplier name, address and country.
        Object supplierName=list.getModel().getValue(i, 3);
        Object supplierAddress=list.getModel().getValue(i, 4);
        Object supplierCountry=list.getModel().getValue(i, 5);

        // A failing row stops the scan of that page; the flags are reset for each page.
        if (value == null || value.equals("") || !value.equals(cod)) {
          isOk=false;
          break;
        } else {
             if(reference==null || reference.equals("")){
               isRefOk=false;
               break;
             }else{
               if (date == null || date.equals("")){
                  isDatOk=false;
                  break;
               }else{
                  if (codes.contains(value) &&
                    (supplierName==null || supplierName.equals("") ||
                     supplierAddress==null || supplierAddress.equals("") ||
                     supplierCountry==null || supplierCountry.equals("")
                     )){
                    isSupplierRequired=true;
                    break;
                  }else{
                    // Supplier columns are cleared only on rows that reach this point, that is,
                    // rows before any failing row on the page.
                    if (!codes.contains(value)){
                      list.getModel().setValue(null, i, 3);
                      list.getModel().setValue(null, i, 4);
                      list.getModel().setValue(null, i, 5);

                    }
                  }
               }
             }
        }
      }

      if (!isOk) {
        setError(doc.ds("DOC").de("REF"),
          lng("All scan docs must be of type: " +
              doc.ds("DOC").de("COD").getContentString() + " - " +
              doc.ds("DOC").de("NAM").getContentString()) , e);
      }
      // Reference and date errors are set on FLP1 rather than on the header fields.
      if(!isRefOk) {
        setError(doc.de("FLP1"), lng("Document reference number cannot be empty."), e);
      }
      if(!isDatOk) {
        setError(doc.de("FLP1"), lng("Document reference date cannot be empty."), e);
      }
      if(isSupplierRequired) {
        setError(doc.ds("DOC").de("COD"), lng("Please complete all supplier information below."), e);
      }
    }
  }

  private static String lng(String property) {
    return IntlObj.createMessage("un.asyscan", property);
  }
}
