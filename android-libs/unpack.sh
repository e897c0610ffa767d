#!/usr/bin/env bash
# Unpacks every library that copy-dependencies brought into target/deps:
# jars and AAR classes into target/classes, each AAR's res/ and manifest into target/aar/<name>/.
# Debian's aapt rejects what newer aapt2 takes, so the unpacked copies are rewritten:
# <id name="x"/> in values becomes <item type="id" name="x"/>, a framework attr in a styleable loses its
# format, and a layout's forward reference @id/x becomes @+id/x. SmartRefreshLayout (refresh-*) still names the
# pre-AndroidX support classes: jarjar maps them to AndroidX by jetify.rules.
set -euo pipefail
target=$1 jarjar_classpath=$2
here=$(cd "$(dirname "$0")" && pwd)
cd "$target"
[ -f aar/.done ] && exit 0
rm -rf aar && mkdir -p aar classes
classes() { unzip -qqo "$1" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' 'module-info.class' -d classes 2>/dev/null || [ $? = 11 ]; }
for dep in deps/*.jar; do classes "$dep"; done
for dep in deps/*.aar; do
  name=$(basename "$dep" .aar)
  unzip -qqo "$dep" -d "aar/$name"
  if [[ $name == refresh-* ]]; then
    java -cp "$jarjar_classpath" org.pantsbuild.jarjar.Main process "$here/jetify.rules" "aar/$name/classes.jar" "aar/$name/jetified.jar"
    mv "aar/$name/jetified.jar" "aar/$name/classes.jar"
  fi
  for jar in "aar/$name/classes.jar" "aar/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then classes "$jar"; fi
  done
  if [ -d "aar/$name/res" ]; then
    find "aar/$name/res" -path '*values*' -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "aar/$name/res" -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
done
touch aar/.done
