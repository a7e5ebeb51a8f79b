/*
 * Extracts zip archives into a directory and builds zip archives from files or directory trees
 * with java.util.zip. unzip walks every entry, creating directories and copying file bytes, and
 * routes each path through resolveEntry, which throws if a name resolves outside the extraction
 * directory. zipToFile with addEntry, and zipFiles with addToZip, are two separate writers. The
 * first catches per-file IOExceptions and joins nested names with '/'. The second joins nested
 * names with File.separator and reports success as a boolean. No state is kept between calls.
 */
package com.syvora.online53.ability.uploadlog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    /**
     * Read buffer size in bytes for addToZip; unzip and addEntry allocate their own 1024- and
     * 4096-byte buffers.
     */
    public static final int BUFFER_SIZE = 2048;

    /**
     * 解压zip包
     *
     * @param zipFilePath zip文件的全路径
     * @param unzipFilePath 解压后的文件保存的路径
     * @throws IOException 当解压缩过程出错时抛出
     */
    public static void unzip(String zipFilePath, String unzipFilePath) throws IOException {
        // try-with-resources closes the ZipFile after the last entry or when an exception escapes
        // the loop.
        try (ZipFile zipFile = new ZipFile(zipFilePath)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            ZipEntry entry;
            String entryName;
            //文件输入流
            InputStream in = null;
            //文件输出流
            FileOutputStream out = null;
            File file = new File(unzipFilePath);
            // Creates the extraction root, including missing parents, before any entry is resolved
            // against it.
            file.mkdirs();
            // 循环处理压缩文件包中的每一个文件
            while (entries.hasMoreElements()) {
                entry = entries.nextElement();
                entryName = entry.getName();
                in = null;
                // Both streams are reset for each entry, so the finally block closes only what
                // this entry opened.
                out = null;
                try {
                    //zip文件中的是一个目录(文件夹),直接创建,不用解压
                    if (entry.isDirectory()) {
                        //文件夹名称
                        String name = entry.getName();
                        // Directory entry names end with '/', so the last character is dropped,
                        // e.g. 'a/b/' becomes 'a/b'.
                        name = name.substring(0, name.length() - 1);

                        file = resolveEntry(unzipFilePath, name);
                        file.mkdirs();
                    } else {
                        // Parent folders are created for backslash-separated and slash-separated
                        // names. For 'docs/img/x.png' only the slash pass runs and creates
                        // 'docs/img'.
                        int index = entryName.lastIndexOf("\\");
                        if (index != -1) {
                            file = resolveEntry(unzipFilePath, entryName.substring(0, index));
                            file.mkdirs();
                        }
                        index = entryName.lastIndexOf("/");
                        if (index != -1) {
                            file = resolveEntry(unzipFilePath, entryName.substring(0, index));
                            file.mkdirs();
                        }
                        //zip文件中的是文件,将它解压出来
                        file = resolveEntry(unzipFilePath, entry.getName());
                        in = zipFile.getInputStream(entry);
                        // Creates or truncates the target, so a file already present with the same
                        // name is overwritten.
                        out = new FileOutputStream(file);
                        int len;
                        byte[] buffer = new byte[1024];
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                        out.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failure on any entry stops the whole extraction; files written for earlier
                    // entries remain on disk.
                    throw new IOException("解压失败：" + e);
                } finally {
                    //关闭所用到的文件流
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // This handler also catches the IOException rethrown for a failed entry, so that
            // message is wrapped a second time.
            throw new IOException("解压失败：" + e);
        }
    }

    /**
     * Returns the File for an entry name under unzipFilePath, but throws IOException if its
     * canonical path is neither the canonical base nor inside it. For base '/data/out' and name
     * '../x', the target '/data/x' fails the '/data/out/' prefix check.
     */
    private static File resolveEntry(String unzipFilePath, String name) throws IOException {
        String basePath = new File(unzipFilePath + File.separator).getCanonicalPath();
        File target = new File(unzipFilePath + File.separator + name);
        String targetPath = target.getCanonicalPath();
        // The trailing separator keeps a sibling such as '/data/outer' from passing as inside
        // '/data/out'.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + name);
        }
        return target;
    }

    /**
     * 压缩文件
     *
     * @param sourceFilePath 资源文件
     * @param zipFilePath    zip路径
     */
    public static File zipToFile(String sourceFilePath, String zipFilePath) {
        // Returns null only when the output file cannot be opened, because addEntry handles its
        // own IOExceptions; otherwise the File is returned even if some entries failed.
        File file = null;
        ZipOutputStream zos = null;
        try {
            file = new File(zipFilePath);
            File sourceFile = new File(sourceFilePath);
            zos = new ZipOutputStream(new FileOutputStream(file));
            // A single file becomes one top-level entry; for a directory its children become
            // top-level entries, so the directory's own name is not in the archive.
            if (sourceFile.isFile()) {
                // 压缩单个文件
                addEntry(zos, sourceFile, "");
            } else {
                // 压缩目录
                File[] entries = sourceFile.listFiles();
                // listFiles returns null for a missing or unreadable source, which becomes an
                // uncaught NullPointerException here.
                Objects.requireNonNull(entries);
                for (File entry : entries) {
                    addEntry(zos, entry, "");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (zos != null) {
                    zos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Recursively writes a file, or every file under a directory, with '/' between name parts: a
     * directory 'dir' holding 'sub/a.txt', called with basePath '', yields the entry
     * 'dir/sub/a.txt'. Empty directories produce no entry.
     */
    public static void addEntry(ZipOutputStream zos, File file, String basePath) {
        FileInputStream fis = null;
        try {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File f : files) {
                    addEntry(zos, f, basePath + file.getName() + "/");
                }
            } else {
                byte[] buffer = new byte[4096];
                fis = new FileInputStream(file);
                ZipEntry ze = new ZipEntry(basePath + file.getName());
                zos.putNextEntry(ze);
                int count;
                while ((count = fis.read(buffer)) != -1) {
                    zos.write(buffer, 0, count);
                }
                zos.closeEntry();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Adds each non-null, existing element of fs to a new zip and skips the rest without notice.
     * Returns true only if no exception occurs. Unlike zipToFile, a directory keeps its own name
     * as the entry prefix.
     */
    public static boolean zipFiles(File[] fs, String zipFilePath) {
        if (fs == null) {
            throw new NullPointerException("fs == null");
        }
        boolean result = false;
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFilePath)));
            for (File file : fs) {
                if (file != null && file.exists()) {
                    if (file.isDirectory()) {
                        // With File.separator the nested names contain backslashes on Windows and
                        // '/' elsewhere.
                        addToZip(zos, file, file.getName() + File.separator);
                    } else {
                        addToZip(zos, file, "");
                    }
                }
            }
            result = true;
            zos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zos != null) {
                try {
                    // addToZip never calls closeEntry; each putNextEntry closes the previous
                    // entry, and this call closes the last one.
                    zos.closeEntry();
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Recursive helper for zipFiles. A file becomes one entry named parentPath plus its name, and
     * a subdirectory's name and File.separator are appended to the prefix. On Unix, 'logs' holding
     * '2/a.log' gives 'logs/2/a.log'. Exceptions propagate, and zipFiles turns them into false.
     */
    public static void addToZip(ZipOutputStream zos, File file, String parentPath) throws Exception {
        if (!file.isDirectory()) {
            byte[] buffer = new byte[BUFFER_SIZE];
            InputStream is = new BufferedInputStream(new FileInputStream(file));//读取文件
            zos.putNextEntry(new ZipEntry(parentPath + file.getName()));//构建待压缩文件
            int count;
            while ((count = is.read(buffer)) != -1) {
                zos.write(buffer, 0, count);//写入压缩文件
            }
            is.close();
        } else {
            // An unreadable directory makes listFiles return null. This raises a
            // NullPointerException, which zipFiles catches as a failure.
            for (File child : Objects.requireNonNull(file.listFiles())) {
                if (child != null) {
                    if (child.isDirectory()) {
                        addToZip(zos, child, parentPath + child.getName() + File.separator);
                    } else {
                        addToZip(zos, child, parentPath);
                    }
                }
            }
        }
    }

}
