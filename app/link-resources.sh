#!/usr/bin/env bash
# Links src/main/res and the libraries' res with Debian's aapt against API 29's framework-res.apk:
# writes every R class into target/generated-sources/r, the resource apk into target/resources.ap_,
# and com/android/tools/test_config.properties, by which Robolectric finds them.
set -euo pipefail
main=$1 aars=$2 target=$3
# R packages of the app's own modules that have no R.java in the tree (the manifest's package is one more).
app_packages=com.braderix.yrcloading:com.mivizo.yrpannelkit.yrpannelkit:com.calverex.smart.dp.parser:com.dorbevo.smart.p2p:com.braderix.appcore:com.braderix.xmessage:com.braderix.xplayer:com.braderix.xuser:com.braderix.yrapputil:com.braderix.yrxmultilive:com.braderix.yrxtuya:com.mivizo.bluetooth.ui:com.mivizo.quickui:com.mivizo.resource:com.mivizo.xconfignet
res_args=(-S "$main/res")
# The assets (fonts the code loads ...) go into the resource apk, where Robolectric reads them.
[ -d "$main/assets" ] && res_args+=(-A "$main/assets")
packages=$app_packages
for lib in "$aars"/*/; do
  [ -d "$lib/res" ] && res_args+=(-S "$lib/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  --extra-packages "$packages" -F "$target/resources.ap_"
# ButterKnife's R2: the same ids as R.
for r2 in com/braderix/appcore; do
  sed 's/class R {/class R2 {/' "$target/generated-sources/r/$r2/R.java" > "$target/generated-sources/r/$r2/R2.java"
done
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$main/assets
PROPS
