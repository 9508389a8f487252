/*
 * Counts and sizes the files in the cache folders of five messenger packages, deletes them on
 * request and launches one of those packages. On each resume it checks which packages are
 * installed, totals the files and bytes in each installed package's folder from G.FILE1 to
 * G.FILE5, and shows the totals. The start button deletes those files on one thread per folder,
 * while another thread runs the progress bar and then posts the result through G.HANDLER. The
 * click listeners use the install checks captured as final locals in onResume, and the progress
 * thread reads the isTelegramInstalled field.
 */
package com.prinevo.torbo_geram;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class FragmentIncrease extends Fragment {
    /**
     * Views are looked up in onResume rather than onCreateView, so they are found again on every
     * resume.
     */
    ImageView imgState, imgSlider, imgOpenTelegram;
    TextView txtNumber, txtSize;
    LinearLayout linearLayout;
    CustomProgress prgCustom;
    /**
     * Holds the root inflated in onCreateView; onResume finds every child view through it, so it
     * must be set before onResume runs, which the fragment lifecycle provides.
     */
    private ViewGroup view;
    /**
     * Set anew in each onResume, true when any of the five packages is found, and read by the
     * progress thread to pick which toast to post.
     */
    public boolean isTelegramInstalled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The returned view is the root that onResume searches.
        view = (ViewGroup) inflater.inflate(R.layout.fragment_increase, null);


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both totals start at zero on every resume and add up over all installed packages; they
        // are long so that a byte total over many files cannot overflow an int.
        long totalFileSize = 0;
        long totalFileNumber = 0;
        // Reset before the checks so a package removed since the last resume no longer counts.
        isTelegramInstalled = false;
        imgOpenTelegram = (ImageView) view.findViewById(R.id.imgOpenTelegram);
        imgState = (ImageView) view.findViewById(R.id.imgState);
        prgCustom = (CustomProgress) view.findViewById(R.id.prgCustom);
        txtNumber = (TextView) view.findViewById(R.id.txtNumber);
        txtSize = (TextView) view.findViewById(R.id.txtSize);

        txtNumber.setTypeface(G.typeface1);
        txtSize.setTypeface(G.typeface1);

        // Each check runs once per resume, and the five results are final so the click listeners
        // below can capture them. A package installed or removed later keeps its old answer until
        // the next resume.
        final boolean isPackageInstalled1 = isPackageInstalled("org.telegram.messenger", G.context);
        final boolean isPackageInstalled2 = isPackageInstalled("ir.persianfox.messenger", G.context);
        final boolean isPackageInstalled3 = isPackageInstalled("ir.rrgc.telegram", G.context);
        final boolean isPackageInstalled4 = isPackageInstalled("org.telegram.android", G.context);
        final boolean isPackageInstalled5 = isPackageInstalled("com.hanista.mobogram", G.context);

        // Shared by the five blocks below; each block assigns it before reading it.
        int fileNumber;
        // Each block runs only for an installed package. Example: a folder holding files of 1000,
        // 2000 and 500 bytes adds 3 to the count and 3500 to the size. If the folder does not
        // exist, isDirectory is false and nothing is added, but the flag is still set.
        if (isPackageInstalled1) {
            isTelegramInstalled = true;
            if (G.FILE1.isDirectory()) {
                String[] children = G.FILE1.list();
                // File.list returns null when the folder cannot be read, and that case is treated
                // as an empty folder.
                fileNumber = children == null ? 0 : children.length;
                if (fileNumber > 0) {
                    long totalSize = 0;
                    for (int i = 0; i < children.length; i++) {
                        // Only direct children are counted. A subfolder counts as one entry, and
                        // the files inside it are not summed.
                        File file = new File(G.FILE1, children[i]);
                        long fileSize = file.length();
                        totalSize += fileSize;
                    }
                    totalFileNumber += fileNumber;
                    totalFileSize += totalSize;

                }
            }

        }


        // Same tally for the second package and G.FILE2.
        if (isPackageInstalled2) {
            isTelegramInstalled = true;
            if (G.FILE2.isDirectory()) {
                String[] children = G.FILE2.list();
                fileNumber = children == null ? 0 : children.length;
                if (fileNumber > 0) {
                    long totalSize = 0;
                    for (int i = 0; i < children.length; i++) {
                        File file = new File(G.FILE2, children[i]);
                        long fileSize = file.length();
                        totalSize += fileSize;
                    }
                    totalFileNumber += fileNumber;
                    totalFileSize += totalSize;

                }
            }

        }

        // The only effect of this line is a log entry; the tally below matches the other blocks.
        if (isPackageInstalled3) {
            Log.i("LOG", "is instlalled pa 3");
            isTelegramInstalled = true;
            if (G.FILE3.isDirectory()) {
                String[] children = G.FILE3.list();
                fileNumber = children == null ? 0 : children.length;
                if (fileNumber > 0) {
                    long totalSize = 0;
                    for (int i = 0; i < children.length; i++) {
                        File file = new File(G.FILE3, children[i]);
                        long fileSize = file.length();
                        totalSize += fileSize;
                    }
                    totalFileNumber += fileNumber;
                    totalFileSize += totalSize;

                }
            }

        }

        // Same tally for the fourth package and G.FILE4.
        if (isPackageInstalled4) {
            isTelegramInstalled = true;
            if (G.FILE4.isDirectory()) {
                String[] children = G.FILE4.list();
                fileNumber = children == null ? 0 : children.length;
                if (fileNumber > 0) {
                    long totalSize = 0;
                    for (int i = 0; i < children.length; i++) {
                        File file = new File(G.FILE4, children[i]);
                        long fileSize = file.length();
                        totalSize += fileSize;
                    }
                    totalFileNumber += fileNumber;
                    totalFileSize += totalSize;

                }
            }

        }

        // Same tally for the fifth package and G.FILE5.
        if (isPackageInstalled5) {
            isTelegramInstalled = true;
            if (G.FILE5.isDirectory()) {
                String[] children = G.FILE5.list();
                fileNumber = children == null ? 0 : children.length;
                if (fileNumber > 0) {
                    long totalSize = 0;
                    for (int i = 0; i < children.length; i++) {
                        File file = new File(G.FILE5, children[i]);
                        long fileSize = file.length();
                        totalSize += fileSize;
                    }
                    totalFileNumber += fileNumber;
                    totalFileSize += totalSize;

                }
            }

        }


        // The byte total goes through convertByteToKb, so 3500 bytes is shown as 3.
        txtNumber.setText("تعداد فایل های مخرب : " + totalFileNumber);
        txtSize.setText("حجم فایل های مخرب : " + convertByteToKb(totalFileSize) + " کیلو بایت ");
        // The button is looked up and given a new listener on each resume, and the new listener
        // replaces the previous one.
        final ImageView imgStart = (ImageView) view.findViewById(R.id.imgStart);

        imgStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-enabled by either post at the end of the progress thread, so a second run
                // cannot start while that thread is running.
                imgStart.setEnabled(false);
                // The state image changes before any thread starts, so the change shows at once.
                imgState.setImageResource(R.drawable.start5);


                // Deletion runs only for packages found in onResume. The file list is taken on the
                // main thread at click time, so files written after the click are not removed.
                if (isPackageInstalled1) {


                    if (G.FILE1.isDirectory()) {
                        final String[] children = G.FILE1.list();
                        // Each folder gets its own thread. Nothing waits for these threads, so the
                        // progress thread below keeps its own timing whatever the file count.
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The null check covers a folder that could not be listed. The
                                // result of delete is ignored, so a file that cannot be removed
                                // just stays. File.delete also removes only plain files and empty
                                // folders.
                                for (int i = 0; children != null && i < children.length; i++) {

                                    new File(G.FILE1, children[i]).delete();

                                }

                            }
                        });
                        thread.start();

                    }
                }
                // Same deletion for the second package's folder.
                if (isPackageInstalled2) {
                    if (G.FILE2.isDirectory()) {
                        final String[] children = G.FILE2.list();
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; children != null && i < children.length; i++) {

                                    new File(G.FILE2, children[i]).delete();

                                }

                            }
                        });
                        thread.start();

                    }
                }

                // Same deletion for the third package's folder.
                if (isPackageInstalled3) {
                    if (G.FILE3.isDirectory()) {
                        final String[] children = G.FILE3.list();
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; children != null && i < children.length; i++) {

                                    new File(G.FILE3, children[i]).delete();

                                }

                            }
                        });
                        thread.start();

                    }
                }

                // Same deletion for the fourth package's folder.
                if (isPackageInstalled4) {
                    if (G.FILE4.isDirectory()) {
                        final String[] children = G.FILE4.list();
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; children != null && i < children.length; i++) {

                                    new File(G.FILE4, children[i]).delete();

                                }

                            }
                        });
                        thread.start();

                    }
                }

                // Same deletion for the fifth package's folder.
                if (isPackageInstalled5) {
                    if (G.FILE5.isDirectory()) {
                        final String[] children = G.FILE5.list();
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; children != null && i < children.length; i++) {

                                    new File(G.FILE5, children[i]).delete();

                                }

                            }
                        });
                        thread.start();

                    }
                }


                // The loop runs 101 steps from 0 to 100 with 25 ms between them, which takes about
                // 2.5 seconds. The time does not depend on how much is deleted.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i <= 100; i++) {
                            try {
                                Thread.sleep(25);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            prgCustom.setProgress(i);
                        }
                        // The flag was set in onResume, so it reflects the install state at the
                        // last resume, not at click time.
                        if (!isTelegramInstalled) {

                            // The toast and the re-enabled button are posted through G.HANDLER
                            // because this code runs on the worker thread.
                            G.HANDLER.post(new Runnable() {

                                @Override
                                public void run() {
                                    Toast.makeText(G.context, "تلگرام رسمی بر روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show();
                                    imgStart.setEnabled(true);
                                }
                            });

                        } else {
                            G.HANDLER.post(new Runnable() {

                                @Override
                                public void run() {
                                    // The labels are set to zero instead of being counted again;
                                    // the next onResume recounts the real folders.
                                    imgState.setImageResource(R.drawable.end3);
                                    txtSize.setText("حجم فایل های مخرب : 0 کیلو بایت ");
                                    txtNumber.setText("تعداد فایل های مخرب : 0");
                                    Toast.makeText(G.context, "سرعت تلگرام شما افزایش یافت", Toast.LENGTH_SHORT).show();
                                    imgStart.setEnabled(true);
                                }
                            });


                        }
                    }
                });
                thread.start();
            }
        });

        // Packages are tried in a fixed order from the first to the fifth, and the first one found
        // installed at the last resume is launched.
        imgOpenTelegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPackageInstalled1) {
                    Intent launchIntent = G.packageManager.getLaunchIntentForPackage("org.telegram.messenger");
                    startActivity(launchIntent);

                } else {
                    if (isPackageInstalled2) {
                        Intent launchIntent = G.packageManager.getLaunchIntentForPackage("ir.persianfox.messenger");
                        startActivity(launchIntent);

                    } else {
                        if (isPackageInstalled3) {
                            Intent launchIntent = G.packageManager.getLaunchIntentForPackage("ir.rrgc.telegram");
                            startActivity(launchIntent);

                        } else {
                            if (isPackageInstalled4) {
                                Intent launchIntent = G.packageManager.getLaunchIntentForPackage("org.telegram.android");
                                startActivity(launchIntent);

                            } else {
                                if (isPackageInstalled5) {
                                    Intent launchIntent = G.packageManager.getLaunchIntentForPackage("com.hanista.mobogram");
                                    startActivity(launchIntent);

                                } else {
                                    // Reached only when none of the five packages was found at the
                                    // last resume.
                                    Toast.makeText(G.context, "تلگرام رسمی بر روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
            }

        });


    }

    /**
     * This override and the lifecycle overrides below only call super.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    /**
     * Integer division drops the remainder, so 1536 bytes gives 1 and anything under 1024 gives 0.
     */
    private long convertByteToKb(long fileSize) {
        long sizeKb = fileSize / 1024;
        return sizeKb;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception becomes false. The GET_ACTIVITIES flag only adds activity details to a result that
     * is thrown away.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
