#!/usr/bin/env bash
# Unpacks the AARs that build/prepare copied to target/aar-files and links the app's resources with
# theirs using Debian's aapt: writes R.java for the app and each library package to
# target/generated-sources/r, and the resource apk and manifest that Robolectric reads to target/.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar"; mkdir -p "$T/aar"
for f in "$T"/aar-files/*.aar; do n=$(basename "$f" .aar); mkdir -p "$T/aar/$n"; (cd "$T/aar/$n" && python3 -m zipfile -e "../../aar-files/$n.aar" .); done
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/res-lib" "$T/generated-sources/r"
# Compiled code inlines the ids of R: new ids mean compiling everything again.
rm -rf "$T/classes" "$T/test-classes"
mkdir -p "$T/res-lib" "$T/generated-sources/r"

# aapt 1 reads only older resource syntax: rewrite each AAR's res into target/res-lib.
python3 - "$T" <<'PY'
import os, re, sys, shutil
T = sys.argv[1]
aar_dir = os.path.join(T, 'aar')
for name in sorted(os.listdir(aar_dir)):
    res = os.path.join(aar_dir, name, 'res')
    if not os.path.isdir(res):
        continue
    macros = {}
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding='utf-8').read()):
                    macros[m.group(1)] = m.group(2)
    out = os.path.join(T, 'res-lib', name)
    for folder in os.listdir(res):
        v = re.search(r'-v(\d+)', folder)
        if v and int(v.group(1)) >= 31:
            continue
        os.makedirs(os.path.join(out, folder), exist_ok=True)
        for f in os.listdir(os.path.join(res, folder)):
            src, dst = os.path.join(res, folder, f), os.path.join(out, folder, f)
            if not f.endswith('.xml'):
                shutil.copy(src, dst)
                continue
            text = open(src, encoding='utf-8').read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
            text = re.sub(r'\s*<attr name="android:lStar"[^>]*/>', '', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            if folder.startswith('layout'):
                text = text.replace('="@id/', '="@+id/')
            open(dst, 'w', encoding='utf-8').write(text)
PY

packages=()
res_args=(-S src/main/res)
for d in "$T"/aar/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$T/res-lib/$(basename "$d")" ] && res_args+=(-S "$T/res-lib/$(basename "$d")")
done
extra=$(IFS=:; echo "${packages[*]}")

cp src/main/AndroidManifest.xml "$T/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/AndroidManifest.xml" -I "$FRAMEWORK" "${res_args[@]}" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"

# androidx.core reads ColorStateListItem_android_lStar, which aapt 1 cannot make.
find "$T/generated-sources/r" -name R.java -exec sed -i \
  's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +

