/*
 * Runs when an operation is done. It shows an end-of-transaction dialog headed by the action's
 * human name followed by "is done.". The dialog has a print checkbox and a mail panel whose combo
 * box is bound to the temporary field fld_destinee. After the dialog returns, it may send the
 * document by mail to the chosen address. Depending on the option read from the dialog, it closes
 * the document, or closes it and starts a new D_Scan operation.
 */
package un.asyscan.scan.client.rules;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import so.i18n.IntlObj;
import so.kernel.client.DesktopMain;
import so.kernel.client.KEndOfTransactionDialog;
import so.kernel.client.KVisualDocument;
import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.events.CommitedServerEvent;
import so.kernel.core.events.DoCloseEvent;
import so.kernel.core.events.OperationDoneEvent;
import so.kernel.core.events.SendMailEvent;
import so.kernel.core.events.StartOperationEvent;

import un.asyscan.scan.D_Scan;
import un.asyscan.scan.client.VD_Scan;
import un.kernel.client.KEndOfTransactionDialogDisplayer;
import un.kernel.client.KOuterPage;

/**
 *
 * Rule to check if once done the posting has to be print.
 *
 */

public class R_EndOfTransaction extends Rule {
  private VD_Scan vd;
  private D_Scan doc;

  public R_EndOfTransaction(VD_Scan vd) {
    this.vd = vd;
    // The document is taken from the view once, so the rule always fires its events on that view's
    // document.
    doc=(D_Scan)vd.getDocument();
  }

  public void apply(KernelEvent e) {
    // The cast means this rule must only be bound to operation-done events.
    OperationDoneEvent ev=(OperationDoneEvent)e;

    String message=ev.getFinalAction().getHumanName()+" "+lng("is done.");
    KEndOfTransactionDialog dlg=new KEndOfTransactionDialog(DesktopMain.sharedInstance(), message);
    JCheckBox printDocument=new JCheckBox(lng("Print document"));
    KOuterPage mailPanel=new KOuterPage(vd);
    mailPanel.setLayout(new BorderLayout(15,0));
    JCheckBox sendTo=new JCheckBox(lng("e-Mail to:"));
    mailPanel.add("West",sendTo);
    JComboBox destinee=KOuterPage.getComboBoxPool().getKComboBox();
    mailPanel.add("Center",destinee);
    DataField fld_destinee=mailPanel.tmp("fld_destinee");
    // The combo box is bound to fld_destinee with a 35-character format and the
    // history_email_recievers list, and the address is later read from that field.
    mailPanel.addFacet(destinee,fld_destinee,KVisualDocument.fmt_ANY35(),"history_email_recievers");

    KEndOfTransactionDialogDisplayer.showKEndOfTransaction(dlg);
    // The option and both checkbox states are read after the dialog call.
    int option=dlg.getOption();

    if(printDocument.isSelected())
    {
    }

    if(sendTo.isSelected())
    {
      SendMailEvent sme=new SendMailEvent(doc);
      sme.addTo(fld_destinee.getString(""));
      sme.setSubject(lng("Subject"));
      sme.setContent(lng("Body"));
      // A committed server event is passed with the attachment when there is one; otherwise only
      // the document is attached.
      if(ev.getServerEvent() instanceof CommitedServerEvent){
        sme.addAttachment(doc,(CommitedServerEvent)ev.getServerEvent());
      }else{
        sme.addAttachment(doc);
      }
      doc.fire(sme);
    }

    // Option 1 only closes the document.
    if(option == 1)
    {
      doc.fire(new DoCloseEvent(ev.getDocument()));
    }

    // Option 4 closes the document and then starts a New operation on D_Scan.
    if(option == 4)
    {
      doc.fire(new DoCloseEvent(ev.getDocument()));
      doc.fire(new StartOperationEvent(doc,"un.asyscan.scan.D_Scan","New"));
    }
  }

  private static String lng(String property) {
    return IntlObj.createMessage("un.asyscan", property);
  }
}
